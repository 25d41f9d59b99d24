package components;

import androidx.appcompat.widget.g4_2;

/**
 * Stand-in for firebase-components' ComponentFactory (Firebase is not served): makes a component
 * from the container that holds its dependencies.
 */
public interface ComponentFactory {
    Object create(g4_2 container);
}
