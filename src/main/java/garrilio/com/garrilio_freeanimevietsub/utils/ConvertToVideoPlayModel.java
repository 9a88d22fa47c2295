/*
 * Turns a link response of either of two types into a flat list of VideoPlayerModel entries, one
 * for each source whose file is a URL accepted by URLUtil.isValidUrl. Sources with a null or
 * rejected file are skipped. The third constructor argument is true only for the source at index 0
 * of its own source list.
 */
package garrilio.com.garrilio_freeanimevietsub.utils;

import android.webkit.URLUtil;

import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.VideoPlayerModel;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv.GetLinkKametvResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv.SourcesItem;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.DataItem;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.GetLinkTrunguitResponse;

import java.util.ArrayList;
import java.util.List;

public class ConvertToVideoPlayModel {

    /**
     * Returns a new mutable list that is never null. It is empty for null input, for an unmatched
     * type, or when no source passes the checks.
     */
    public static List<VideoPlayerModel> convert(Object object) {
        List<VideoPlayerModel> videoPlayerModelList = new ArrayList<>();

        if (object instanceof GetLinkKametvResponse) {
            GetLinkKametvResponse response = (GetLinkKametvResponse) object;
            // Guards each level of nesting before looping, so a response with missing data or
            // sources produces an empty list and no exception.
            if (response.getData() != null && response.getData().getSources() != null && response.getData().getSources().size() > 0) {
                for (int i = 0; i < response.getData().getSources().size(); i++) {
                    SourcesItem sourcesItem = response.getData().getSources().get(i);
                    if (sourcesItem.getFile() != null && URLUtil.isValidUrl(sourcesItem.getFile())) {
                        // The flag follows the raw index, not the kept count. If source 0 is
                        // dropped as invalid, no entry from this list gets true.
                        VideoPlayerModel videoPlayerModel = new VideoPlayerModel(sourcesItem.getLabel(), sourcesItem.getFile(), i == 0);
                        videoPlayerModelList.add(videoPlayerModel);
                    }
                }
            }
        } else if (object instanceof GetLinkTrunguitResponse) {
            GetLinkTrunguitResponse response = (GetLinkTrunguitResponse) object;
            if (response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0) {
                // Each DataItem has its own source list and its own index 0. With three items
                // whose first sources are all valid, three entries carry true.
                for (DataItem item : response.getData().getData()) {
                    if (item.getSources() != null && item.getSources().size() > 0) {
                        for (int i = 0; i < item.getSources().size(); i++) {
                            garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.SourcesItem sourcesItem = item.getSources().get(i);
                            if (sourcesItem.getFile() != null && URLUtil.isValidUrl(sourcesItem.getFile())) {
                                // Entries are appended in item order, then source order, so each
                                // item's sources stay together in the result.
                                VideoPlayerModel videoPlayerModel = new VideoPlayerModel(sourcesItem.getLabel(), sourcesItem.getFile(), i == 0);
                                videoPlayerModelList.add(videoPlayerModel);
                            }
                        }
                    }
                }
            }
        }

        return videoPlayerModelList;
    }
}
