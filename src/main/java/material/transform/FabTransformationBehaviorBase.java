package material.transform;

/**
 * Empty subclass of a_2; adds no behavior of its own.
 */
public class FabTransformationBehaviorBase extends c.e.b.a.g.a.a_2 {}
