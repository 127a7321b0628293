/*
 * Holds the one Swing component given at construction and returns it through typed getters. Each
 * getter casts, so calling one that does not match the component's real type throws
 * ClassCastException.
 */
package cyvoVan.ui;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public abstract class BaseControler
{
  private Component uiComponent;
  
  public BaseControler(Component c)
  {
    uiComponent = c;
  }
  
  public JDialog getDialog()
  {
    return (JDialog)uiComponent;
  }
  
  public JPanel getPanel()
  {
    return (JPanel)uiComponent;
  }
  
  public JFrame getFrame()
  {
    return (JFrame)uiComponent;
  }
  
  public JMenuBar getMenuBar()
  {
    return (JMenuBar)uiComponent;
  }
}
