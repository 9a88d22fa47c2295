// Stand-in for CarouselView's ImageClickListener, which no registry serves.
package com.synnapps.carouselview;

public interface ImageClickListener {

    void onClick(int position);
}
