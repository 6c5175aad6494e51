package com.norvirex.norvirex.cricketstar;

///GENERATED CLASS
public final class CricStarVideoUploadManager$$ExternalSyntheticApiModelOutline1 {}
