package unnamed;

import kotlin.SinceKotlin;

/**
 * Passes all six arguments unchanged to FunctionReferenceBase and adds no behaviour.
 */
public class ReflectiveFunctionReference extends FunctionReferenceBase {
    @SinceKotlin(version = "1.4")
    public ReflectiveFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
