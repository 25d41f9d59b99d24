package n5;

import androidx.navigation.NavArgs;

/** navigation's NavArgs (marker of generated argument classes) under its minified name. */
public interface h_2 extends NavArgs {
}
