package material.transform;

/**
 * Empty subclass of b_2; adds no behavior of its own.
 */
public class FabTransformationScrimBehaviorBase extends c.e.b.a.g.b_2 {}
