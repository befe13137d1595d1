// The SDK's example: sends one message and prints the reply.
import com.ralvalor.pn.sdk.PnService;
import com.ralvalor.pn.sdk.model.RpcResponse;

import java.util.Arrays;

/**
 * Class Send.
 */
public class Send {

	public static void main(String[] args) throws Exception {
		// The three arguments are host, port and sender name, as the tests pass them; SendMessage
		// then posts to that server as that sender.
		PnService.init(args[0], args[1], args[2]);
		// The title is args[3], the message args[4], and any further arguments are receivers;
		// fewer than five arguments throws ArrayIndexOutOfBoundsException.
		RpcResponse resp = PnService.SendMessage(args[3], args[4], Arrays.copyOfRange(args, 5, args.length));
		if (resp.getError() == null) {
			System.out.println("result: " + resp.getResult());
		} else {
			System.out.println("error " + resp.getError().getCode() + ": " + resp.getError().getMessage());
		}
	}
}
