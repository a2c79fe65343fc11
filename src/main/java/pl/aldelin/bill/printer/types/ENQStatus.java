package pl.aldelin.bill.printer.types;

public class ENQStatus {

	// Bajt statusu ENQ: 0110 FSK CMD PAR TRF
	public boolean isCorrect;

	// CMD - ostatni rozkaz wykonany poprawnie
	public boolean isLastCmdOk;

	public void update(byte status){
		isCorrect = (status & 0xF0) == 0x60;
		isLastCmdOk = isCorrect && (status & 0x04) != 0;
	}

}
