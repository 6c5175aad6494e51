package com.norvirex.norvirex.search;

/**
 * A search screen whose result pages ask it for their next page: title names the result kind
 * (players, teams, tournaments or matches) that asked.
 */
public interface SearchLoadMore {

    void callLoadMore(String title);
}
