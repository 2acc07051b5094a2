package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.FunctionReference;

/**
 * Passes all six arguments unchanged to Kotlin's FunctionReference and adds no behaviour.
 */
public class ReflectiveFunctionReference extends FunctionReference {
    @SinceKotlin(version = "1.4")
    public ReflectiveFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
