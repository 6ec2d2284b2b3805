/*
 * A panel with a gray toolbar showing a title and, below it, a scrollable text area. The text is
 * read with getContent and replaced with setContent. Both methods work on the text area that
 * setupEditor builds in the constructor.
 */
package org.callelix.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.tree.DefaultMutableTreeNode;

public class LogViewer extends JPanel {

   JTextArea textArea;
  private DefaultMutableTreeNode node = null;
  /**
   * Still null when setupEditor runs, so the text area starts empty.
   */
  private String content = null;
  
	public LogViewer(String pTitle){
 
      JToolBar tb = new JToolBar();
      tb.setFloatable(false);
      tb.setBackground(Color.gray);

      setLayout(new BorderLayout());
      
      JLabel tbLab = new JLabel(pTitle);
      tbLab.setForeground(Color.white);
      tbLab.setFont(new Font("SansSerif", Font.BOLD, 20));
      tb.addSeparator();
      tb.add(tbLab);
      add(tb,BorderLayout.NORTH);
      // Runs after the BorderLayout is set, so the scroll pane goes into the center region.
      setupEditor();
	}


  
  private void setupEditor() {
    textArea = new JTextArea(content);
    // Puts the caret at the start, so the view opens at the top of the text.
    textArea.setCaretPosition(0);
    add(new JScrollPane(textArea), BorderLayout.CENTER);
    
  }
  
  public String getContent(){
    return textArea.getText();
  }

  public void setContent(String pContent){
    textArea.setText(pContent);
  }


}
