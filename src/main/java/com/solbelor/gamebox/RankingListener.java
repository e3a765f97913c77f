package com.solbelor.gamebox;

/**
 * Receiver of ranking results; the game's listener keeps its own handler.
 */
public interface RankingListener {
}
