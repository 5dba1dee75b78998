package valvator.core.datatypes.project;

import java.util.LinkedHashMap;
import java.util.Map;

import valvator.core.datatypes.generic.ElementList;
import valvator.core.datatypes.generic.IElementList;
import valvator.core.datatypes.model.ModelBox;
import valvator.core.datatypes.project.interfaces.IProjectElement;

/**
 * A project: its model box and its elements, one list per element class.
 */
public class Project {

	private final String id;
	private ModelBox<?> modelBox;
	/**
	 * The LinkedHashMap keeps the lists in the order their classes first appeared, so
	 * getElement(0) of getProjectElements() is the list of the first class added.
	 */
	private final Map<Class<?>, ElementList<IProjectElement>> elementLists = new LinkedHashMap<Class<?>, ElementList<IProjectElement>>();

	public Project(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/**
	 * Null when the project has no model.
	 */
	public ModelBox<?> getModelBox() {
		return modelBox;
	}

	public void setModelBox(ModelBox<?> modelBox) {
		this.modelBox = modelBox;
	}

	public IElementList<IElementList<IProjectElement>> getProjectElements() {
		// Each call makes a new outer list, but the inner lists it holds are the project's own.
		ElementList<IElementList<IProjectElement>> projectElements = new ElementList<IElementList<IProjectElement>>(IElementList.class);
		projectElements.addAll(elementLists.values());
		return projectElements;
	}

	/**
	 * Adds the element to the list of its getByClass() and gives that list.
	 */
	public IElementList<IProjectElement> addProjectElement(IProjectElement element) {
		// The key is getByClass(), not the runtime class, so elements that report the same class
		// share one list.
		ElementList<IProjectElement> elementList = elementLists.get(element.getByClass());
		if (elementList == null) {
			elementList = new ElementList<IProjectElement>(element.getByClass());
			elementLists.put(element.getByClass(), elementList);
		}
		elementList.add(element);
		// The size already counts this element. CreateFluxMeasure numbers its ids from it, so the
		// third set becomes "FluxMeasures3".
		return elementList;
	}

	// Combo boxes that hold projects show their ids.
	public String toString() {
		return id;
	}
}
