package es.uvigo.ei.aibench.core.datatypes.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the AIBench host's mark of a datatype: how the host shows, names and renames it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Datatype {

	Structure structure();

	boolean viewable();

	String namingMethod();

	String setNameMethod();

	boolean renamed();
}
