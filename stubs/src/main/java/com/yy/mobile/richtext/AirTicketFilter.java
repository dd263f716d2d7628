// Stand-in for the app's SDK: marks "air ticket" links (yy:// channel jumps) in text.
package com.yy.mobile.richtext;

import android.text.style.ForegroundColorSpan;

public class AirTicketFilter {
    /** The span an air ticket link carries; pasted text may bring it along. */
    public static class AirTicketSpan extends ForegroundColorSpan {
        private final String link;

        public AirTicketSpan(String link) {
            super(0xFF1E88E5);
            this.link = link;
        }

        public String getLink() {
            return link;
        }
    }
}
