package com.norvirex.norvirex.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "page" object of a list answer: the cursor for the next request (sent back as the "pageno"
 * and "datetime" query values) and the server's time. next_page 0 or absent means the last page.
 */
public class Page implements Serializable {

    @SerializedName("next_page")
    @Expose
    private Long nextPage;

    @SerializedName("datetime")
    @Expose
    private Long datetime;

    @SerializedName("serverdatetime")
    @Expose
    private Long serverdatetime;

    public Long getNextPage() {
        return nextPage == null ? 0L : nextPage;
    }

    public Long getDatetime() {
        return datetime;
    }

    public Long getServerdatetime() {
        return serverdatetime;
    }

    public boolean hasNextPage() {
        return nextPage != null && nextPage > 0;
    }
}
