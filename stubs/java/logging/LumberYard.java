// Stand-in for the log store of an unidentified library (not served here) that the shrinker merged into
// pelsafen.ObjectWrapper (kind 25); only its name is used there.
package logging;

public class LumberYard {
}
