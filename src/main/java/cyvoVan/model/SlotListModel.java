package cyvoVan.model;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractListModel;

/**
 * List model over numbered slots: slot n is at index n - 1.
 */
public abstract class SlotListModel<E> extends AbstractListModel<E> {

    protected SlotListModel(E[] elements) {
        this.elements = new ArrayList<E>(Arrays.asList(elements));
    }

    @Override
    public int getSize() {
        return elements.size();
    }

    @Override
    public E getElementAt(int index) {
        return elements.get(index);
    }

    /**
     * Replaces one slot and tells the lists showing this model, so they repaint.
     */
    protected void setElement(int index, E element) {
        elements.set(index, element);
        fireContentsChanged(this, index, index);
    }

    protected E[] toArray(E[] array) {
        return elements.toArray(array);
    }

    private ArrayList<E> elements;

}
