/*
 * Copies the shared display fields from one of five item types into a new FavouriteDataItem. The
 * source type is chosen by instanceof checks tried in order, so a single method serves items from
 * listings, the home screen, its carousel, the lichchieuphim list and the top list. Three types
 * supply eight fields, including year and view count. The other two supply only six, so the copy
 * leaves year and viewed at their defaults. The input is only read, and a new object is built on
 * every call.
 */
package garrilio.com.garrilio_freeanimevietsub.utils;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.ListData;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.home.DataCarouselItem;
import garrilio.com.garrilio_freeanimevietsub.model.home.DataItem;

/**
 * Stateless holder for a single static method; it needs no instance.
 */
public class ConvertToFavouriteDataItemUtils {

    /**
     * Takes Object so that callers can pass any of the five unrelated item types without a common
     * interface. Null, or a type matched by none of the branches, fails every instanceof test and
     * yields an empty FavouriteDataItem instead of an exception.
     */
    public static FavouriteDataItem convertFavouriteDataItem(Object object) {

        FavouriteDataItem favouriteDataItem = new FavouriteDataItem();

        // The basephim ListDataItem is imported by its short name. The lichchieuphim class of the
        // same name is written out in full further down so that the two do not clash.
        if (object instanceof ListDataItem) {
            favouriteDataItem.setInforUrl(((ListDataItem) object).getInforUrl());
            favouriteDataItem.setYear(((ListDataItem) object).getYear());
            favouriteDataItem.setViewed(((ListDataItem) object).getViewed());
            favouriteDataItem.setName(((ListDataItem) object).getName());
            favouriteDataItem.setOtherName(((ListDataItem) object).getOtherName());
            favouriteDataItem.setDescription(((ListDataItem) object).getDescription());
            favouriteDataItem.setEpisode(((ListDataItem) object).getEpisode());
            favouriteDataItem.setThumbUrl(((ListDataItem) object).getThumbUrl());
        } else if (object instanceof DataItem) {
            // Home DataItem offers the same eight getters as the listing item, so its branch
            // copies the same set of fields.
            favouriteDataItem.setInforUrl(((DataItem) object).getInforUrl());
            favouriteDataItem.setYear(((DataItem) object).getYear());
            favouriteDataItem.setViewed(((DataItem) object).getViewed());
            favouriteDataItem.setName(((DataItem) object).getName());
            favouriteDataItem.setOtherName(((DataItem) object).getOtherName());
            favouriteDataItem.setDescription(((DataItem) object).getDescription());
            favouriteDataItem.setEpisode(((DataItem) object).getEpisode());
            favouriteDataItem.setThumbUrl(((DataItem) object).getThumbUrl());
        } else if (object instanceof DataCarouselItem) {
            // Carousel items also carry year and viewed, so this branch copies all eight fields.
            favouriteDataItem.setInforUrl(((DataCarouselItem) object).getInforUrl());
            favouriteDataItem.setYear(((DataCarouselItem) object).getYear());
            favouriteDataItem.setViewed(((DataCarouselItem) object).getViewed());
            favouriteDataItem.setName(((DataCarouselItem) object).getName());
            favouriteDataItem.setOtherName(((DataCarouselItem) object).getOtherName());
            favouriteDataItem.setDescription(((DataCarouselItem) object).getDescription());
            favouriteDataItem.setEpisode(((DataCarouselItem) object).getEpisode());
            favouriteDataItem.setThumbUrl(((DataCarouselItem) object).getThumbUrl());
        } else if (object instanceof garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem) {
            // This branch copies only six fields, with no year or viewed, so those stay unset on
            // the result.
            favouriteDataItem.setInforUrl(((garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem) object).getInforUrl());
            favouriteDataItem.setName(((garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem) object).getName());
            favouriteDataItem.setOtherName(((garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem) object).getOtherName());
            favouriteDataItem.setDescription(((garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem) object).getDescription());
            favouriteDataItem.setEpisode(((garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem) object).getEpisode());
            favouriteDataItem.setThumbUrl(((garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataItem) object).getThumbUrl());
        } else if (object instanceof ListData) {
            // Top-list ListData likewise has no year or viewed copied, matching the lichchieuphim
            // branch.
            favouriteDataItem.setInforUrl(((ListData) object).getInforUrl());
            favouriteDataItem.setName(((ListData) object).getName());
            favouriteDataItem.setOtherName(((ListData) object).getOtherName());
            favouriteDataItem.setDescription(((ListData) object).getDescription());
            favouriteDataItem.setEpisode(((ListData) object).getEpisode());
            favouriteDataItem.setThumbUrl(((ListData) object).getThumbUrl());
        }

        // Never null; the caller always gets an object, possibly with every field unset.
        return favouriteDataItem;
    }
}
