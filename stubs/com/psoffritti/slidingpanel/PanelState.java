// Stand-in replacement for the outside library com.psoffritti.slidingpanel (no registry serves it), written from SaleActivity's calls.
package com.psoffritti.slidingpanel;

public enum PanelState {
    COLLAPSED, SLIDING, EXPANDED
}
