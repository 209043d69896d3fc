package com.zentadex.model.videos;

import java.io.Serializable;

public class PlaylistPostModel implements Serializable {
}
