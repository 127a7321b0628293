/*
 * Builds the fixed-size main window: a menu bar, a MainPanel content pane sized from
 * UiConfiguration, an icon, a title and exit-on-close. The menu bar's controler gets a reference
 * to this frame once init has finished. A MainFrameControler registers itself later through
 * setControler.
 */
package cyvoVan.ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import cyvoVan.Constantes;

public class MainFrame extends JFrame
{
  private MainPanel mainPanel;
  private MainMenuBar menuBar;
  private MainFrameControler mainFrameControler;

  public MainFrame()
  {
    init();
    // Runs after init so the menu bar already exists when its controler is handed this frame.
    menuBar.getMainMenuBarControler().setMainFrame(this);
  }

  private void init()
  {
    menuBar = new MainMenuBar();
    setJMenuBar(menuBar);
    
    mainPanel = new MainPanel();
    mainPanel.setOpaque(true);
    setContentPane(mainPanel);

    // Setting size, minimum, preferred and maximum to one value, together with
    // setResizable(false), holds the content pane at exactly this size.
    Dimension size = UiConfiguration.getContentPaneSize();
    getContentPane().setSize(size);
    getContentPane().setMinimumSize(size);
    getContentPane().setPreferredSize(size);
    getContentPane().setMaximumSize(size);

    setIconImage(new ImageIcon(Constantes.class.getResource(Constantes.ImageRessourceNames.MAIN_APP_ICON)).getImage());
    setResizable(false);
    setTitle(Constantes.APPLICATION_NAME);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    centerFrame();
    pack();
  }

  private void centerFrame()
  {
    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers on the screen using the preferred size; for example, a 1920-pixel-wide screen and an
    // 800-pixel-wide frame give x = (1920 - 800) / 2 = 560.
    int x = (int) ( (dimension.getWidth() - getPreferredSize().width) / 2);
    int y = (int) ( (dimension.getHeight() - getPreferredSize().height) / 2);
    setLocation(x, y);
  }

  public MainPanel getMainPanel()
  {
    return mainPanel;
  }

  public MainMenuBar getMainMenuBar()
  {
    return menuBar;
  }

  public void setControler(MainFrameControler controler)
  {
    mainFrameControler = controler;
  }

  public MainFrameControler getControler()
  {
    return mainFrameControler;
  }
}
