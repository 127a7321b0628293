package cyvoVan.ui.patch.type;

import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTitleBorder;
import cyvoVan.ui.patch.laser.LaserBeamsConfigPanel;

/**
 * BaseType panel.
 * It defines the laser beam configuration panel for every laser harp patch.
 * It inherits from the LhrcPanel.
 */
public abstract class BaseTypePanel extends LhrcPanel
{

    /**
     * The basetype controler
     */
    protected BaseTypeControler controler;

    /**
     * The laser beam configuration panel
     */
    protected LaserBeamsConfigPanel laserBeamsConfigPanel;

    /**
     * Maximum number of laser beams of the patch type
     */
    protected int maxNumberOfLaserBeams;

    /**
     * BaseTypePanel constructor.
     *
     * @param maxW                 the panel width
     * @param maxH                 the panel height
     * @param maxNumberOfLaserBeams   the maximum number of laser beams of the patch type
     */
    public BaseTypePanel(int maxW, int maxH, int maxNumberOfLaserBeams)
    {
        super(maxW, maxH);

        // This must be stored before init() runs, because the laser beams panel is built with this
        // count.
        this.maxNumberOfLaserBeams = maxNumberOfLaserBeams;

        init();
    }

    /**
     * Init the panel graphical components
     */
    private void init()
    {
        // init() only builds and borders this panel. It is not added to this panel's layout here.
        laserBeamsConfigPanel = new LaserBeamsConfigPanel(maxNumberOfLaserBeams);
        laserBeamsConfigPanel.setBorder(new LhrcTitleBorder("Laser beams configuration"));
    }

    /**
     * Return the laser beam configuration panel
     *
     * @return laser beam configuration panel
     */
    public LaserBeamsConfigPanel getLaserBeamsConfigPanel()
    {
        return laserBeamsConfigPanel;
    }

    /**
     * Return the basetype controler
     *
     * @return basetype controler
     */
    public BaseTypeControler getControler()
    {
        return controler;
    }
}
