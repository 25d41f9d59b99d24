// Stand-in for the options type of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper; only its name is used there.
package options;

public class Options {
}
