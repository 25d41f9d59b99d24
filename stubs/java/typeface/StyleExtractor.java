// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (private in core, so no served class has it), which
// the shrinker merged into pelsafen.ObjectWrapper: reads the weight and italic flag of a font entry.
package typeface;

public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
