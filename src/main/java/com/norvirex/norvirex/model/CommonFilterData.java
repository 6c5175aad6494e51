package com.norvirex.norvirex.model;

/**
 * An option of a comparison filter (the fields of an insights filter option).
 */
public class CommonFilterData extends BaseFilterDataModel {
}
