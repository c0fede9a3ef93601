/*
 * Shows the final score and a per-question summary, reading the score, the questions and each
 * answer's selected and correct flags from the QuizUtils state filled in during play. The summary
 * is built as one HTML string and rendered in a WebView. The restart button hands off to
 * AdHandler.restartApp.
 */
package com.norrono.taylorswiftquiz;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.norrono.taylorswiftquiz.util.AdHandler;
import com.norrono.taylorswiftquiz.util.AnswerTO;
import com.norrono.taylorswiftquiz.util.QuestionTO;
import com.norrono.taylorswiftquiz.util.QuizUtils;

public class ResultsActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// fijar vista de la actividad
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_results);

		// vincular al botón de reiniciar la aplicación
		Button btnRestart = findViewById(R.id.btnRestart);
		btnRestart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restart(ResultsActivity.this);
			}
		});

		// mostrar puntuación final
		showResults();
	}

	private void showResults(){

		// mostrar puntuación obtenida
		TextView txtResults = findViewById(R.id.txtResults);
		// Score over total: for example, 7 correct answers in a 10-question quiz shows "7 / 10".
		String text = QuizUtils.getScore() + " / " + QuizUtils.getQuiz().getQuestions().length;
		txtResults.setText(text);

		// mostrar un resumen de las preguntas y respuestas
		WebView webView = findViewById(R.id.webViewResults);
		StringBuffer sb = new StringBuffer();
		String textSize;
		// Masking screenLayout isolates the screen size class. Large and xlarge screens get text
		// at 1.4 times the base size, and every other size gets 1em.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
				|| (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			textSize = "1.4em";
		} else {
			textSize = "1em";
		}
		sb.append("<div style=\"font-size: " + textSize + "; color: white\">");
		int index = 1;
		for (QuestionTO question : QuizUtils.getQuiz().getQuestions()){
			sb.append("<div style=\"margin: 20px 10px\"><span style=\"color:#f7f794\">" + index + ".&nbsp;</span>");
			sb.append("<span>" + question.getText() + "</span>");
			// Only the first answer flagged as selected is printed, with a green check if it is
			// correct or a red cross if not, and the break ends the scan there. A question with no
			// selected answer shows only its number and text.
			for (AnswerTO answer : question.getAnswers()){
				if (answer.isSelected()) {
					sb.append("<div style=\"color:#ffffcb\">");

					// marcar la respuesta elegida por el usuario como correcta o incorrecta
					sb.append(answer.isCorrect() ? "<span style=\"color:#11ff00\">&#10003;</span>" :
							"<span style=\"color:#ff1100\">&#10007;</span>");

					sb.append(answer.getText());
					sb.append("</div>");
					break;
				}
			}
			sb.append("</div>");
			index++;
		}
		sb.append("</div>");
		// The string is rendered directly as UTF-8 HTML with no base URL. The transparent
		// background lets the layout behind the WebView show through the white text.
		webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
		webView.setBackgroundColor(Color.TRANSPARENT);
	}

	private void restart(Context context){

		// reiniciar la aplicación
		AdHandler.restartApp(context);
	}

}
