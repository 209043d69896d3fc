package com.zentadex.model.videos;

import java.io.Serializable;

public class PlaylistByIdPostModel implements Serializable {
}
