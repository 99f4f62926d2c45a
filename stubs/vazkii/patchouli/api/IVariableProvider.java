// Stand-in for Patchouli's IVariableProvider, written from this mod's calls: a template's variables.
package vazkii.patchouli.api;

public interface IVariableProvider<T> {
    T get(String key);

    boolean has(String key);
}
