package es.uvigo.ei.aibench.workbench;

import es.uvigo.ei.aibench.core.ParamSpec;

/**
 * Stand-in for the AIBench host's receiver of the values an input dialog gathers.
 */
public interface ParamsReceiver {

	void paramsIntroduced(ParamSpec[] params);
}
