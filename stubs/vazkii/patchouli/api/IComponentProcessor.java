// Stand-in for Patchouli's IComponentProcessor, written from this mod's calls: fills a template page's
// "#key#" values; setup is given the page's variables first.
package vazkii.patchouli.api;

public interface IComponentProcessor {
    void setup(IVariableProvider<String> variables);

    /** The value for a key, or null to leave it to the page. */
    String process(String key);

    /** Whether the components of a group are drawn. */
    default boolean allowRender(String group) {
        return true;
    }
}
