package com.norrono.taylorswiftquiz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norrono.taylorswiftquiz.util.AdHandler;
import com.norrono.taylorswiftquiz.util.QuestionTO;
import com.norrono.taylorswiftquiz.util.QuizUtils;

/**
 * Quiz screen: shows one question at a time from the shared QuizUtils state and advances until
 * every question has been answered.
 */
public class MainActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// fijar vista de la actividad
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);

		// vincular procesador del banner
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = AdHandler.initAdRequest();
		adView.loadAd(adRequest);

		// inicializar datos de la partida
		init(this);

		// vincular procesador de los botones
		RadioButton rb1 = findViewById(R.id.rbOption1);
		rb1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickOption(1);
			}
		});
		RadioButton rb2 = findViewById(R.id.rbOption2);
		rb2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickOption(2);
			}
		});
		RadioButton rb3 = findViewById(R.id.rbOption3);
		rb3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickOption(3);
			}
		});
		RadioButton rb4 = findViewById(R.id.rbOption4);
		rb4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickOption(4);
			}
		});
		Button btnNext = findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickNext(MainActivity.this);
			}
		});
	}


	private void init(Context context){

		// mostrar datos del cuestionario
		showQuestion();
	}

	/**
	 * Assumes the current question number is inside the quiz array and every question has at least
	 * four answers; otherwise the indexing throws.
	 */
	private void showQuestion(){

		// obtener el número de cuestión actual
		int questionNumber = QuizUtils.getQuestionNumber();
		QuestionTO question = QuizUtils.getQuiz().getQuestions()[questionNumber];

		// mostrar el paso actual
		TextView txtStep = findViewById(R.id.txtStep);
		// Question number is zero-based internally; shown one-based, e.g. index 0 of 10 reads
		// "Question 1 / 10".
		txtStep.setText("Question " + (questionNumber + 1) + " / " + QuizUtils.getQuiz().getQuestions().length);

		// mostrar el texto de la cuestión
		TextView txtQuestion = findViewById(R.id.txtQuestion);
		txtQuestion.setText(question.getText());

		// mostrar los textos de las respuestas
		RadioButton rb1 = findViewById(R.id.rbOption1);
		rb1.setText(question.getAnswers()[0].getText());
		RadioButton rb2 = findViewById(R.id.rbOption2);
		rb2.setText(question.getAnswers()[1].getText());
		RadioButton rb3 = findViewById(R.id.rbOption3);
		rb3.setText(question.getAnswers()[2].getText());
		RadioButton rb4 = findViewById(R.id.rbOption4);
		rb4.setText(question.getAnswers()[3].getText());

		// dejar el grupo de botones sin seleccionar
		RadioGroup rg = findViewById(R.id.radioGroup);
		rg.clearCheck();

		// desactivar botón de continuar
		Button btnNext = findViewById(R.id.btnNext);
		// Next stays disabled until an option is clicked, so addQuestionScore always runs with a
		// checked button.
		btnNext.setEnabled(false);
	}

	private void clickOption(int option){

		// activar botón de continuar
		Button btnNext = findViewById(R.id.btnNext);
		btnNext.setEnabled(true);
	}

	/**
	 * Score must be added before the question number is incremented, because addQuestionScore
	 * reads the current question.
	 */
	private void clickNext(Context context) {

		// sumar a la puntuación acumulada las respuestas correctas
		addQuestionScore();

		// incrementar el número de pregunta actual
		QuizUtils.incrementQuestionNumber();

		// verificar si todavía restan por contestar preguntas
		if (QuizUtils.getQuestionNumber() == QuizUtils.getQuiz().getQuestions().length){

			// lanzar siguiente actividad
			Intent intent = new Intent(context, LoadingActivity.class);
			startActivity(intent);

			// Finishing keeps back navigation from returning to a completed quiz.
			finish();

		} else {

			// mostrar siguiente pregunta
			showQuestion();
		}
	}

	/**
	 * Records the chosen answer on the question and adds one point if it is correct.
	 */
	private void addQuestionScore(){

		// obtener la cuestión actual
		QuestionTO question = QuizUtils.getQuiz().getQuestions()[QuizUtils.getQuestionNumber()];

		// averiguar la opción elegida por el usuario
		int option = 0;
		RadioGroup rg = findViewById(R.id.radioGroup);
		// Maps the checked button to a zero-based answer index; with nothing checked, option stays
		// 0 and the first answer is recorded.
		switch (rg.getCheckedRadioButtonId()){
			case R.id.rbOption1:
				option = 0;
				break;
			case R.id.rbOption2:
				option = 1;
				break;
			case R.id.rbOption3:
				option = 2;
				break;
			case R.id.rbOption4:
				option = 3;
				break;
		}

		// marcar opción como seleccionada por el usuario
		question.getAnswers()[option].setSelected(true);

		// verificar si es la respuesta correcta
		boolean correct = question.getAnswers()[option].isCorrect();

		// sumar correctas a la puntuación total
		if (correct) QuizUtils.incrementScore(1);
	}

}
