package n5;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** navigation's NavDirections under its minified name: a() = getArguments, b() = getActionId. */
public interface b0_2 extends NavDirections {
    Bundle a();

    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
