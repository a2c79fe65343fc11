package pl.aldelin.bill.printer.types;

public class DLEStatus {

	// Bajt statusu DLE: 01110 ONL PE ERR
	public boolean isCorrect;

	// PE - brak papieru
	public boolean isPaperError;

	// ERR - blad mechanizmu drukujacego
	public boolean isPrinterError;

	public void update(byte status){
		isCorrect = (status & 0xF8) == 0x70;
		isPaperError = isCorrect && (status & 0x02) != 0;
		isPrinterError = isCorrect && (status & 0x01) != 0;
	}

}
