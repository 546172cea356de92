package com.gardevo.tm012.rubikscube;

/**
 * Plays a move log of RubikCube.solveStage on the 3D cube, one animated turn per token.
 */
class MoveSequence {
    // Tokens and the RotationThread move type that makes each one's turn
    private static String[] tokens = {"u", "U", "mu", "MU", "D", "d", "L", "l", "mr", "MR",
            "r", "R", "F", "f", "MF", "mf", "b", "B"};

    private final String moves;
    private final Cube cube;

    MoveSequence(String moves, Cube cube) {
        this.moves = moves;
        this.cube = cube;
    }

    /**
     * Runs each turn to its end before the next one starts.
     */
    void play() {
        int i = 0;
        while (i < moves.length()) {
            // "m" starts a two-letter slice token, e.g. "mr" or "MR"
            int length = Character.toLowerCase(moves.charAt(i)) == 'm' ? 2 : 1;
            String token = moves.substring(i, i + length);
            for (int type = 0; type < tokens.length; type++) {
                if (tokens[type].equals(token)) new RotationThread(type, cube).run();
            }
            i += length;
        }
    }
}
