/*
 * Owns the main window and passes configuration get, set and reset calls down to the main panel's
 * controler. The no-argument constructor creates the frame and starts it with an empty
 * configuration.
 */
package cyvoVan.ui;

import java.awt.Component;

import cyvoVan.model.LaserHarpConfiguration;

public class MainFrameControler extends BaseControler
{
  private MainFrame frame;

  public MainFrameControler()
  {
    this(new MainFrame());
    // Called after this(...) so the frame and its panels exist before they are reset.
    setNewLaserHarpConfiguration();
  }

  public MainFrameControler(Component c)
  {
    super(c);
    frame = (MainFrame)getFrame();
    // Registers itself on the frame so code that holds only the frame, such as the menu bar
    // controler, can reach this controler.
    frame.setControler(this);
  }

  public MainFrame getMainFrame()
  {
    return frame;
  }
  
  public void showFrame()
  {
    frame.setVisible(true);
  }
  
  public LaserHarpConfiguration getLaserHarpConfiguration()
  {
    return frame.getMainPanel().getControler().getLaserHarpConfiguration();
  }

  public void setLaserHarpConfiguration(LaserHarpConfiguration laserHarpConfig)
  {
    frame.getMainPanel().getControler().setLaserHarpConfiguration(laserHarpConfig);
  }

  public void setNewLaserHarpConfiguration()
  {
    frame.getMainPanel().getControler().setNewLaserHarpConfiguration();
  }
}
