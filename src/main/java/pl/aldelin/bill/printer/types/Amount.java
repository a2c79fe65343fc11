/*
 * Holds seven BigDecimal values, one per tax letter, with element-wise copy, add, subtract and
 * negate, plus a grand total over all slots.
 */
package pl.aldelin.bill.printer.types;

import java.math.BigDecimal;

public class Amount {

	/**
	 * Fixed slot count; the seven Tax constants map to indexes 0 to 6.
	 */
	public static final int AMOUNTS_COUNT=7;


	BigDecimal[] values;
	
	/**
	 * Slots start null, so a bulk set must run before add, subtract, minus or total, which call
	 * methods on every slot.
	 */
	public Amount(){
		values = new BigDecimal[AMOUNTS_COUNT];
	}
	
	/**
	 * Returns the live array, so writes through it change this object.
	 */
	public BigDecimal[] get(){
		return values;
	}
	
	public BigDecimal get(int i){
		return values[i];
	}
	
	
	public BigDecimal get(Tax tax){

		switch(tax){
			case A: return values[0];
			case B: return values[1];
			case C: return values[2];
			case D: return values[3];
			case E: return values[4];
			case F: return values[5];
			case G: return values[6];
		}
			
		return null;
	}
	
	public void set(Tax tax,BigDecimal value) {
	
	switch(tax){
			case A: values[0] = value; break;
			case B: values[1] = value; break;
			case C: values[2] = value; break;
			case D: values[3] = value; break;
			case E: values[4] = value; break;
			case F: values[5] = value; break;
			case G: values[6] = value; break;
		}		
	}
	
	public void set(int i,BigDecimal val){
		values[i] = val;
	}
	
	/**
	 * Copies the references from val slot by slot; val must have all seven slots.
	 */
	public void set(Amount val){
		for(int i=0;i<AMOUNTS_COUNT;i++){
			set(i,val.get(i));
		}
	}
	
	public void set(long val){
		for(int i=0;i<AMOUNTS_COUNT;i++){
			set(i,new BigDecimal(val));
		}		
	}
	
	public void set(BigDecimal val){
		for(int i=0;i<AMOUNTS_COUNT;i++){
			set(i,val);
		}		
	}
	
	/**
	 * Example: a slot holding 5 plus val's 2 becomes 7, and val is left unchanged.
	 */
	public void add(Amount val){
		for(int i=0;i<AMOUNTS_COUNT;i++)
			set(i,val.get(i).add(get(i)));
	}	
	
	public void subtract(Amount val){
		for(int i=0;i<AMOUNTS_COUNT;i++)
			set(i,get(i).subtract(val.get(i)));
	}
	
	public void minus(){
		for(int i=0;i<AMOUNTS_COUNT;i++)
			set(i,get(i).negate());
	}		
	
	/**
	 * Sums all seven slots from zero; for example 1, 2 and five zeros give 3.
	 */
	public BigDecimal total(){
		
		BigDecimal total = BigDecimal.ZERO; 
		
		for(int i=0;i<AMOUNTS_COUNT;i++)
			total = total.add(get(i));
		
		return total;
	}	
	
	@Override
	public String toString(){
		return "Amounts: \n"+
				" A: "+values[0]+"\n"+
				" B: "+values[1]+"\n"+
				" C: "+values[2]+"\n"+
				" D: "+values[3]+"\n"+
				" E: "+values[4]+"\n"+
				" F: "+values[5]+"\n"+
				" G: "+values[6]+"\n";
	}
}
