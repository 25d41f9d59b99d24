// Stand-in for Flutter's BinaryMessenger (the Flutter embedding is not served): the engine-side
// messenger that channels are built on. No engine runs here, so nothing implements it.
package bv;

public interface BinaryMessenger {
}
