package com.norvirex.norvirex.shots

/** Marks a screen that lists clips whose rows can be tapped (the video adapters keep it). */
interface OnItemClickListener
