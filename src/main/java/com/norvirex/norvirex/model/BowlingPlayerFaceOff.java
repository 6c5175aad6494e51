package com.norvirex.norvirex.model;

/**
 * A bowler's face-off with a batsman: the batsman's figures, outs and wagon wheel (the fields of a
 * batsman's face-off).
 */
public class BowlingPlayerFaceOff extends BattingPlayerFaceOff {
}
