// Stand-in for a registry entry of Glide's package-private registries (not reachable from outside
// the library): the source class an entry takes and the target class it gives.
package ri;

public final class RegistryEntry {
    public final Class sourceClass;
    public final Class targetClass;

    public RegistryEntry(Class sourceClass, Class targetClass) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
