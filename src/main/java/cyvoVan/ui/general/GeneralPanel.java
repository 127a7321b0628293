/*
 * Builds the General settings screen as six titled sections (beams, remote switches, visual
 * effects, laser modulation, Midi, system) stacked top to bottom with GroupLayout. The constructor
 * lays out all widgets first, then creates a GeneralControler on this panel and has it fill the
 * combo boxes. The getters hand the live widgets to that controller, which reads them into a
 * General model and writes a General back into them.
 */
package cyvoVan.ui.general;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import cyvoVan.ui.components.LhrcCheckBox;
import cyvoVan.ui.components.LhrcComboBox;
import cyvoVan.ui.components.LhrcLabel;
import cyvoVan.ui.components.LhrcPanel;
import cyvoVan.ui.components.LhrcTitleBorder;

public class GeneralPanel extends JPanel
{		
	/**
	 * Created in the constructor with this panel and kept for callers that load or save settings
	 * through getControler().
	 */
	private GeneralControler controler;
	
	private LhrcLabel remoteSwitchBlueLabel;
	private LhrcLabel remoteSwitchWhiteLabel;
	private LhrcLabel remoteSwitchRedLabel;
	private LhrcLabel remoteSwitchGreenLabel;
	private LhrcLabel remoteSwitchPedalLabel;
	private LhrcLabel positionLabel;
	
	private LhrcComboBox remoteSwitchBlueComboBox;
	private LhrcComboBox remoteSwitchWhiteComboBox;
	private LhrcComboBox remoteSwitchRedComboBox;
	private LhrcComboBox remoteSwitchGreenComboBox;
	private LhrcComboBox remoteSwitchPedalComboBox;
	private LhrcComboBox positionComboBox;
	
	private LhrcPanel visualEffectsPanel;
	private LhrcPanel remoteSwitchesPanel;
	private LhrcPanel beamsPanel;
	private LhrcPanel laserModulationPanel;
	private LhrcPanel midiPanel;
	private LhrcPanel systemPanel;
	
	private LhrcCheckBox delayNoteCheckBox;
	private LhrcCheckBox stringNoteCheckBox;
    private LhrcCheckBox laserModulationBlueCheckBox;
    private LhrcCheckBox laserModulationGreenCheckBox;
    private LhrcCheckBox laserModulationRedCheckBox;
    private LhrcCheckBox midiThruCheckBox;
    private LhrcCheckBox midiSysExMMcCheckBox;
    private LhrcCheckBox midiProgramChangeCheckBox;
    private LhrcCheckBox systemBeepCheckBox;
    private LhrcCheckBox systemNotesDefinesCheckBox;
    
	/**
	 * init() has to run before the controller is made, since initComboBoxesItems calls the
	 * combo-box getters and would otherwise hit null fields and throw NullPointerException.
	 */
	public GeneralPanel()
	{		
		init();
		controler = new GeneralControler(this);
		controler.initComboBoxesItems();
	}
	
	/**
	 * Each section follows the same steps: create an LhrcPanel with a titled border, create its
	 * widgets, give it its own GroupLayout, then set that layout on it. The last block stacks the
	 * six sections inside this panel.
	 */
	private void init()
	{
		// Shared width handed to every section's LhrcPanel together with a height of 50, so all
		// six get the same Dimension.
		int width = 718;
		
		beamsPanel = new LhrcPanel(new Dimension(width, 50));
		beamsPanel.setBorder(new LhrcTitleBorder("Beams"));
		
		positionLabel = new LhrcLabel("Position :");
		positionComboBox = new LhrcComboBox(65, 20);
		
		// GroupLayout needs every component placed in both the horizontal and the vertical group;
		// one left out of either throws IllegalStateException when the panel is laid out.
		GroupLayout gl_beamsPanel = new GroupLayout(beamsPanel);
		gl_beamsPanel.setHorizontalGroup(
			gl_beamsPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_beamsPanel.createSequentialGroup()
					.addGap(5)
					.addComponent(positionLabel)
					.addGap(5)
					.addComponent(positionComboBox))
		);
		
		// BASELINE alignment lines up the label text with the text in the combo box instead of
		// lining up their top edges.
		gl_beamsPanel.setVerticalGroup(gl_beamsPanel.createParallelGroup(Alignment.LEADING)
			.addGroup(gl_beamsPanel.createParallelGroup(Alignment.BASELINE)
				.addComponent(positionLabel)
				.addComponent(positionComboBox))
		);
		beamsPanel.setLayout(gl_beamsPanel);
				
		remoteSwitchesPanel = new LhrcPanel(new Dimension(width, 50));
		remoteSwitchesPanel.setBorder(new LhrcTitleBorder("Remote switches"));
		
		remoteSwitchBlueLabel = new LhrcLabel("Blue :");
		remoteSwitchBlueLabel.setForeground(Color.BLUE);
		remoteSwitchWhiteLabel = new LhrcLabel("White :");
		remoteSwitchWhiteLabel.setForeground(Color.GRAY);
		remoteSwitchRedLabel = new LhrcLabel("Red :");
		remoteSwitchRedLabel.setForeground(Color.RED);
		remoteSwitchGreenLabel = new LhrcLabel("Green :");
		// Green is drawn as RGB 0,204,0 rather than Color.GREEN (0,255,0); the same value is used
		// for the green laser check box.
		remoteSwitchGreenLabel.setForeground(new Color(0,204,0));
		remoteSwitchPedalLabel = new LhrcLabel("Pedal :");
		
		remoteSwitchBlueComboBox = new LhrcComboBox(95, 20);
	    remoteSwitchWhiteComboBox = new LhrcComboBox(95, 20);
	    remoteSwitchRedComboBox = new LhrcComboBox(95, 20);
	    remoteSwitchGreenComboBox = new LhrcComboBox(95, 20);
	    remoteSwitchPedalComboBox = new LhrcComboBox(92, 20);
	    
	    GroupLayout gl_remoteSwitchesPanel = new GroupLayout(remoteSwitchesPanel);
	    // Label and box of one switch sit 5 apart and neighbouring switches 10 apart; with the
	    // leading 5, the fixed gaps in this row sum to 5 + 5×5 + 4×10 = 70 pixels.
	    gl_remoteSwitchesPanel.setHorizontalGroup(
		    gl_remoteSwitchesPanel.createParallelGroup(Alignment.LEADING)
		        .addGroup(gl_remoteSwitchesPanel.createSequentialGroup()
		        	.addGap(5)
		            .addComponent(remoteSwitchBlueLabel)
		        	.addGap(5)
		            .addComponent(remoteSwitchBlueComboBox)
		            
		            .addGap(10)
		            .addComponent(remoteSwitchWhiteLabel)
		        	.addGap(5)
		            .addComponent(remoteSwitchWhiteComboBox)		           
		            
		            .addGap(10)
		            .addComponent(remoteSwitchRedLabel)
		        	.addGap(5)
		            .addComponent(remoteSwitchRedComboBox)
		            
		            .addGap(10)
		            .addComponent(remoteSwitchGreenLabel)
		        	.addGap(5)
		            .addComponent(remoteSwitchGreenComboBox)
		            
		            .addGap(10)
		            .addComponent(remoteSwitchPedalLabel)
		        	.addGap(5)
		            .addComponent(remoteSwitchPedalComboBox))
	    );
	    
	    // All ten widgets share one baseline row, so the switches form a single line; the extra
	    // sequential group holds only that row.
	    gl_remoteSwitchesPanel.setVerticalGroup(gl_remoteSwitchesPanel.createParallelGroup(Alignment.LEADING)
	        .addGroup(gl_remoteSwitchesPanel.createSequentialGroup()
	        	.addGroup(gl_remoteSwitchesPanel.createParallelGroup(Alignment.BASELINE)
	        		.addComponent(remoteSwitchBlueLabel)
		            .addComponent(remoteSwitchBlueComboBox)
		            .addComponent(remoteSwitchWhiteLabel)
		            .addComponent(remoteSwitchWhiteComboBox)
		            .addComponent(remoteSwitchRedLabel)
		            .addComponent(remoteSwitchRedComboBox)
		            .addComponent(remoteSwitchGreenLabel)
		            .addComponent(remoteSwitchGreenComboBox)
		            .addComponent(remoteSwitchPedalLabel)
		            .addComponent(remoteSwitchPedalComboBox)))
	    );
	    remoteSwitchesPanel.setLayout(gl_remoteSwitchesPanel);
		
		visualEffectsPanel = new LhrcPanel(new Dimension(width, 50));
		visualEffectsPanel.setBorder(new LhrcTitleBorder("Visual effects"));
		
		delayNoteCheckBox = new LhrcCheckBox("Delay Note");
		stringNoteCheckBox = new LhrcCheckBox("String Note");

		GroupLayout gl_visualEffectsPanel = new GroupLayout(visualEffectsPanel);
		// Check boxes carry their own text, so no separate labels are used, and the gaps between
		// them are 15 rather than the 10 used between switch pairs.
		gl_visualEffectsPanel.setHorizontalGroup(
			gl_visualEffectsPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_visualEffectsPanel.createSequentialGroup()
					.addGap(5)
				 	.addComponent(delayNoteCheckBox)
				 	.addGap(15)
				 	.addComponent(stringNoteCheckBox)
				)
		);
		gl_visualEffectsPanel.setVerticalGroup(
			gl_visualEffectsPanel.createParallelGroup(Alignment.LEADING)
				 .addGroup(gl_visualEffectsPanel.createParallelGroup(Alignment.BASELINE)
				 	.addComponent(delayNoteCheckBox)
				 	.addComponent(stringNoteCheckBox)
				 )
		);
		visualEffectsPanel.setLayout(gl_visualEffectsPanel);
		
		laserModulationPanel = new LhrcPanel(new Dimension(width, 50));
		laserModulationPanel.setBorder(new LhrcTitleBorder("Laser modulation"));
		
		laserModulationRedCheckBox = new LhrcCheckBox("Red");
		laserModulationRedCheckBox.setForeground(Color.RED);
		
		laserModulationGreenCheckBox = new LhrcCheckBox("Green");
		laserModulationGreenCheckBox.setForeground(new Color(0,204,0));
		
		laserModulationBlueCheckBox = new LhrcCheckBox("Blue");
		laserModulationBlueCheckBox.setForeground(Color.BLUE);

		GroupLayout gl_laserModulationPanel = new GroupLayout(laserModulationPanel);
		gl_laserModulationPanel.setHorizontalGroup(gl_laserModulationPanel.createParallelGroup(Alignment.LEADING)
			.addGroup(gl_laserModulationPanel.createSequentialGroup()
				.addGap(5)
				.addComponent(laserModulationRedCheckBox)
				.addGap(15)
				.addComponent(laserModulationGreenCheckBox)
				.addGap(15)
				.addComponent(laserModulationBlueCheckBox)
			)
		);
		
		// Order inside a parallel group does not affect placement, so listing Blue first here
		// still leaves the boxes Red, Green, Blue from left to right, as set by the horizontal
		// group.
		gl_laserModulationPanel.setVerticalGroup(gl_laserModulationPanel.createParallelGroup(Alignment.LEADING)
			.addGroup(gl_laserModulationPanel.createParallelGroup(Alignment.BASELINE)
				.addComponent(laserModulationBlueCheckBox)
				.addComponent(laserModulationGreenCheckBox)
				.addComponent(laserModulationRedCheckBox)
			)
		);
		laserModulationPanel.setLayout(gl_laserModulationPanel);
		
		midiPanel = new LhrcPanel(new Dimension(width, 50));
		midiPanel.setBorder(new LhrcTitleBorder("Midi"));
		
		midiThruCheckBox = new LhrcCheckBox("Midi Thru");
		midiSysExMMcCheckBox = new LhrcCheckBox("SysEx MMC");
		midiProgramChangeCheckBox = new LhrcCheckBox("Program Change");
		
		GroupLayout gl_midiPanel = new GroupLayout(midiPanel);
		gl_midiPanel.setHorizontalGroup(
			gl_midiPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_midiPanel.createSequentialGroup()
					.addGap(5)
				 	.addComponent(midiThruCheckBox)
				 	.addGap(15)
				 	.addComponent(midiSysExMMcCheckBox)
				 	.addGap(15)
				 	.addComponent(midiProgramChangeCheckBox)
				)
		);
		
		// As in the laser section, the vertical listing order differs from the horizontal one
		// without moving anything.
		gl_midiPanel.setVerticalGroup(
			gl_midiPanel.createParallelGroup(Alignment.LEADING)
				 .addGroup(gl_midiPanel.createParallelGroup(Alignment.BASELINE)
				 	.addComponent(midiThruCheckBox)
				 	.addComponent(midiProgramChangeCheckBox)
				 	.addComponent(midiSysExMMcCheckBox)
				 )
		);
		midiPanel.setLayout(gl_midiPanel);
		
		systemPanel = new LhrcPanel(new Dimension(width, 50));
		systemPanel.setBorder(new LhrcTitleBorder("System"));
		
		systemBeepCheckBox = new LhrcCheckBox("Beep");
		systemNotesDefinesCheckBox = new LhrcCheckBox("Notes defines");
		
		GroupLayout gl_systemPanel = new GroupLayout(systemPanel);
		gl_systemPanel.setHorizontalGroup(
			gl_systemPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_systemPanel.createSequentialGroup()
					.addGap(5)
				 	.addComponent(systemBeepCheckBox)
				 	.addGap(15)
				 	.addComponent(systemNotesDefinesCheckBox)
				)
		);
		
		gl_systemPanel.setVerticalGroup(
				gl_systemPanel.createParallelGroup(Alignment.LEADING)
					 .addGroup(gl_systemPanel.createParallelGroup(Alignment.BASELINE)
						 .addComponent(systemBeepCheckBox)
					 	.addComponent(systemNotesDefinesCheckBox)
					 )
			);
		systemPanel.setLayout(gl_systemPanel);
		
		GroupLayout groupLayout = new GroupLayout(this);
		// All six sections share one LEADING parallel group, so their left edges line up 5 pixels
		// in from this panel's edge; the order listed here does not decide vertical placement.
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(Alignment.LEADING)
			.addGroup(groupLayout.createSequentialGroup()
				.addGap(5)
				.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
					.addComponent(systemPanel)
					.addComponent(visualEffectsPanel)
					.addComponent(remoteSwitchesPanel)
					.addComponent(beamsPanel)
					.addComponent(laserModulationPanel)
					.addComponent(midiPanel)		
				)
			)
		);
		
		// This sequence sets the top-to-bottom order, beams first and system last, with 5 pixels
		// above each section, 30 in all.
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(Alignment.LEADING)
			.addGroup(groupLayout.createSequentialGroup()
				.addGap(5)
				.addComponent(beamsPanel)
				.addGap(5)
				.addComponent(remoteSwitchesPanel)
				.addGap(5)
				.addComponent(visualEffectsPanel)
				.addGap(5)
				.addComponent(laserModulationPanel)
				.addGap(5)
				.addComponent(midiPanel)
				.addGap(5)
				.addComponent(systemPanel)
			)
		);
		setLayout(groupLayout);
	}
	
	/**
	 * Returns the controller made in the constructor; loading and saving go through its
	 * setGeneralConfig and getGeneralConfig.
	 */
	public GeneralControler getControler() 
	{
		return controler;
	}
	
	/**
	 * Getters return the live widget fields, not copies, so a selection set through them shows on
	 * screen at once; GeneralControler relies on them to read and write settings.
	 */
	public LhrcComboBox getRemoteSwitchBlueComboBox() 
	{
		return remoteSwitchBlueComboBox;
	}
	
	public LhrcComboBox getRemoteSwitchWhiteComboBox() 
	{
		return remoteSwitchWhiteComboBox;
	}
	
	public LhrcComboBox getRemoteSwitchRedComboBox() 
	{
		return remoteSwitchRedComboBox;
	}
	
	public LhrcComboBox getRemoteSwitchGreenComboBox() 
	{
		return remoteSwitchGreenComboBox;
	}
	
	public LhrcComboBox getRemoteSwitchPedalComboBox() 
	{
		return remoteSwitchPedalComboBox;
	}
	
	public LhrcComboBox getPositionComboBox() 
	{
		return positionComboBox;
	}

	public JCheckBox getMidiSysExMMcCheckBox() 
	{
		return midiSysExMMcCheckBox;
	}

	public JCheckBox getMidiProgramChangeCheckBox() 
	{
		return midiProgramChangeCheckBox;
	}
	
	/**
	 * Declared as AbstractButton while its siblings return JCheckBox or LhrcCheckBox; the
	 * controller only calls isSelected and setSelected, which all of these types provide.
	 */
	public AbstractButton getLaserModulationRedCheckBox() 
	{
		return laserModulationRedCheckBox;
	}
	
	public JCheckBox getLaserModulationGreenCheckBox() 
	{
		return laserModulationGreenCheckBox;
	}
	
	public JCheckBox getLaserModulationBlueCheckBox() 
	{
		return laserModulationBlueCheckBox;
	}
	
	public JCheckBox getDelayNoteCheckBox() 
	{
		return delayNoteCheckBox;
	}
	
	public JCheckBox getStringNoteCheckBox() 
	{
		return stringNoteCheckBox;
	}
	
	public JCheckBox getMidiThruCheckBox() 
	{
		return midiThruCheckBox;
	}
	
	public LhrcCheckBox getSystemBeepCheckBox() 
	{
		return systemBeepCheckBox;
	}

	public LhrcCheckBox getSystemNotesDefinesCheckBox() 
	{
		return systemNotesDefinesCheckBox;
	}
}
