/*
 * Pairs a model with its owning project; both are set once in the constructor and never change.
 */
package valvator.core.datatypes.model;

import valvator.core.datatypes.project.Project;

/**
 * Holds a project's model.
 */
public class ModelBox<T> {

	private final Project ownerProject;
	private final T model;

	public ModelBox(Project ownerProject, T model) {
		this.ownerProject = ownerProject;
		this.model = model;
	}

	public T getModel() {
		return model;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}
}
