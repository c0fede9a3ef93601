/*
 * Shows a portrait menu whose three buttons start a quiz of 10, 20 or 30 questions. Each button
 * calls initGame. initGame builds the quiz state in QuizUtils before launching MainActivity, so
 * that activity finds the questions ready when it reads them.
 */
package com.norrono.taylorswiftquiz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.norrono.taylorswiftquiz.util.QuizUtils;

public class MenuActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// fijar vista de la actividad
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_menu);

		// vincular procesador de los botones
		Button btnQuestions10 = findViewById(R.id.btnQuestions10);
		btnQuestions10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initGame(MenuActivity.this, 10);
			}
		});
		Button btnQuestions20 = findViewById(R.id.btnQuestions20);
		btnQuestions20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initGame(MenuActivity.this, 20);
			}
		});
		Button btnQuestions30 = findViewById(R.id.btnQuestions30);
		btnQuestions30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initGame(MenuActivity.this, 30);
			}
		});
	}


	/**
	 * quizLength is passed unchecked to QuizUtils.initQuiz, and the shown callers pass only 10, 20
	 * or 30. The order matters: the quiz must be initialised before MainActivity starts. Calling
	 * finish drops the menu from the back stack, so pressing back during the quiz does not reopen
	 * it.
	 */
	private void initGame(Context context, int quizLength){

		// inicializar juego en memoria
		QuizUtils.initQuiz(context, quizLength);

		// lanzar primera actividad
		Intent intent = new Intent(context, MainActivity.class);
		startActivity(intent);

		finish();
	}

}
