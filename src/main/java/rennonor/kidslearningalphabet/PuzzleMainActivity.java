/*
 * Neither handler calls finish or touches the music service, so this menu stays under the puzzle
 * that opens and Back returns here.
 */
package rennonor.kidslearningalphabet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Puzzle menu: opens the bird puzzle or the monkey puzzle.
 */
public class PuzzleMainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_activity_main);

        findViewById(R.id.puzzlebird).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(PuzzleMainActivity.this, PuzzleBirdActivity.class));
            }
        });
        findViewById(R.id.puzzlemonkey).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every start runs PuzzleMonkeyActivity.onCreate again, which deals a freshly
                // shuffled board over the static one.
                startActivity(new Intent(PuzzleMainActivity.this, PuzzleMonkeyActivity.class));
            }
        });
    }
}
