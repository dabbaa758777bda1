import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * A multi-line label: the text is shown line by line, one Label for each line.
 */
class Sajslabl extends Panel {
  Sajslabl(String text) {
    String[] lines = text.split("\n");
    setLayout(new GridLayout(lines.length, 1));
    for (String line : lines)
      add(new Label(line));
  }
}
