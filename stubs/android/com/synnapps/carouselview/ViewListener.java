// Stand-in for CarouselView's ViewListener, which no registry serves.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {

    View setViewForPosition(int position);
}
