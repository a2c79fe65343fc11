/*
 * Defines twenty-one fixed int identifiers, numbered consecutively from 0 to 20 with no gaps or
 * repeats, one per name, in ASCII order of the names (so receiptSum comes before receipts).
 */
package pl.aldelin.bill;

public class BR {
  /**
   * _all takes 0 and comes first, so every other identifier here is at least 1 and the highest,
   * viewModel, is 20.
   */
  public static final int _all = 0;
  public static final int assign_function = 1;
  public static final int conf = 2;
  public static final int display = 3;
  public static final int function_keys = 4;
  public static final int input = 5;
  public static final int keyboard = 6;
  public static final int login = 7;
  public static final int main_receipt = 8;
  public static final int menu = 9;
  public static final int plu = 10;
  public static final int presenter = 11;
  public static final int receiptSum = 12;
  public static final int receipts = 13;
  public static final int sale = 14;
  public static final int saleDetails = 15;
  public static final int services = 16;
  public static final int titlebar = 17;
  public static final int user = 18;
  public static final int users = 19;
  public static final int viewModel = 20;
}
