/*
 * Adapter listener for the world clock list that declares no members of its own.
 */
package com.fendarel.iosclock.ui.clock;

import com.fendarel.iosclock.adapters.WorldClockAdapter;

public final class WorldItemListener implements WorldClockAdapter.Listener {
    WorldItemListener() {
    }
}
