/*
 * Moves a whole laser harp configuration between the model objects and the main panel's
 * sub-panels. Loading, whether blank or from a given configuration, puts a patch list model, a
 * play list model and a general config into their panels. Reading back builds a new configuration
 * from whatever models the panels currently show. The patch list model is shared by the patches
 * panel and the play list detail panel's patch list, so both views show the same patches.
 */
package cyvoVan.ui;

import java.awt.Component;

import cyvoVan.model.General;
import cyvoVan.model.LaserHarpConfiguration;
import cyvoVan.model.PatchListModel;
import cyvoVan.model.PlayListModel;

public class MainControler extends BaseControler
{
  private MainPanel panel;

  public MainControler(Component c)
  {
    super(c);
    // The component passed in must be a MainPanel; any other type fails here with
    // ClassCastException.
    panel = (MainPanel)getPanel();
  }

  public void setNewLaserHarpConfiguration()
  {
    // Fresh empty models replace the current ones, so no earlier patch, play list or general
    // setting survives a reset.
    setPatchListModel(new PatchListModel());
    setPlayListsModel(new PlayListModel());
    panel.getGeneralPanel().getControler().setGeneralConfig(new General());
  }

  public void setLaserHarpConfiguration(LaserHarpConfiguration laserHarpConfig)
  {
    setPatchListModel(new PatchListModel(laserHarpConfig.getPatches()));
    setPlayListsModel(new PlayListModel(laserHarpConfig.getPlayLists()));
    panel.getGeneralPanel().getControler().setGeneralConfig(laserHarpConfig.getGeneral());
  }

  public LaserHarpConfiguration getLaserHarpConfiguration()
  {
    // Builds a new configuration on each call: patches and play lists are turned into arrays from
    // the models shown in the lists, while the general part is the object returned by the general
    // panel's controler.
    PatchListModel patchListModel = (PatchListModel)panel.getPatchesPanel().getPatchList().getModel();
    PlayListModel playListModel = (PlayListModel)panel.getPlayListsPanel().getPlayLists().getModel();
    General generalConfig = panel.getGeneralPanel().getControler().getGeneralConfig();
    LaserHarpConfiguration laserHarpConfig = new LaserHarpConfiguration();

    laserHarpConfig.setPatches(patchListModel.getModelAsArray());
    laserHarpConfig.setPlayLists(playListModel.getModelAsArray());
    laserHarpConfig.setGeneral(generalConfig);
    return laserHarpConfig;
  }
  
  private void setPatchListModel(PatchListModel model)
  {
    panel.getPatchesPanel().getControler().setPatchListModel(model);
    // The same model instance goes to the play list detail panel's patch list, so a change made
    // through either view shows in both.
    panel.getPlayListsPanel().getPlayListDetailPanel().getPatchList().setModel(model);
  }

  private void setPlayListsModel(PlayListModel model)
  {
    panel.getPlayListsPanel().getControler().setPlayListModel(model);
  }

}
