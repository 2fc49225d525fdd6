package com.fendarel.iosclock.objects;

/**
 * A data object that holds the text of the question and the right result.
 */
public final class MathQuestion {
	private final String question;
	/**
	 * The expected answer to the question. Checking a reply means comparing its int value with
	 * this.
	 */
	private final int result;

	public MathQuestion(String question, int result) {
		this.question = question;
		this.result = result;
	}

	public final String getQuestion() {
		return this.question;
	}

	public final int getResult() {
		return this.result;
	}

	@Override
	public String toString() {
		// The printed prefix is "Mathss", not the class name.
		return "Mathss(question=" + this.question + ", result=" + this.result + ")";
	}
}
