/*
 * Copies an arbitrary object into a chosen slot of a list model using reflection. The dialog sets
 * the object to copy, the caller sets the model, and setDisabledObjects fills the dialog's combo
 * box with the target choices. cloneObject calls clone on the object, gives the copy the number of
 * the chosen slot and writes it into the model at that number minus one.
 */
package cyvoVan.ui.dialog;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ListModel;

import cyvoVan.ui.BaseControler;

public class CloneObjectControler extends BaseControler {

	private Object objectToClone;
	private ListModel<?> modelToUpdate;

	/**
	 * Runs after the superclass constructor, which receives the component passed in.
	 */
	private CloneObjectDialog dialog = (CloneObjectDialog)getDialog();
	
	public CloneObjectControler(Component c) {
		super(c);
	}
	
	public void setObjectToClone(Object objectToClone)
	{
		this.objectToClone = objectToClone;
	}
	
	public String getObjectName()
	{
		return (String) invokeGetMethodOnObject(objectToClone, "toString");
	}
	
	private int getObjectNumero(Object obj)
	{
		return (Integer) invokeGetMethodOnObject(obj, "getNumero");
	}
	
	/**
	 * Calls a public no-argument method by name; any failure is printed and yields null.
	 */
	private Object invokeGetMethodOnObject(Object objInstance, String methodName)
	{
		Object retour = null;
		try
		{
			Method method = objInstance.getClass().getMethod(methodName);
			retour = method.invoke(objInstance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retour;
	}
	
	@SuppressWarnings({ "rawtypes" })
	private void invokeSetMethodOnObject(Object objInstance, String methodName, Object parameter)
	{
		Class cls = null;
		try {
			// An Integer argument is matched to an int parameter, since getMethod compares
			// declared parameter types exactly.
			if (parameter.getClass() == Integer.class)
			{
				cls = int.class;
			}
			Method method =  objInstance.getClass().getMethod(methodName, cls);
			method.invoke(objInstance, parameter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings({ "rawtypes" })
	private void invokeSetMethodOnObject(Object objInstance, String methodName, Object param1, Object param2)
	{
		Class cls = null;
		try {
			if (param1.getClass() == Integer.class)
			{
				cls = int.class;
			}
			// The second parameter type is the argument's runtime class, so the target must
			// declare exactly that type.
			Method method =  objInstance.getClass().getMethod(methodName, cls, param2.getClass());
			method.invoke(objInstance, param1, param2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getTitleDialog()
	{	
		// A class whose simple name is PatchItem gives "Copy patchitem".
		return 	"Copy " + objectToClone.getClass().getSimpleName().toLowerCase();
	}
	
	public void setDisabledObjects(ArrayList disabledObjects)
	{
		// Replaces the combo box model outright; the list's order becomes the item order.
		dialog.getDisabledObjectComboBox().setModel(new DefaultComboBoxModel(disabledObjects.toArray()));
	}
	
	public void cloneObject()
	{
		Object clonedObject = invokeGetMethodOnObject(objectToClone, "clone");
		int numero = getObjectNumero(dialog.getDisabledObjectComboBox().getSelectedItem());		
		invokeSetMethodOnObject(clonedObject, "setNumero", numero);
		// Numbers are one-based slots: a chosen number of 3 writes the copy at index 2.
		invokeSetMethodOnObject(modelToUpdate, "setElementAt", numero - 1, clonedObject);
		dialog.dispose();
	}
	
	public void dispose()
	{
		dialog.dispose();
	}
	
	public void setModelToUpdate(ListModel<?> model)
	{
		modelToUpdate = model;
	}
}
